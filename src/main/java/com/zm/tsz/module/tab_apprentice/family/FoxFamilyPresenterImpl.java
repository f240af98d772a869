/*
 * Loads the family list through the model and reports the outcome to the view. On success it
 * passes the received list, and on failure it passes a new empty list.
 */
package com.zm.tsz.module.tab_apprentice.family;

import java.util.ArrayList;

public class FoxFamilyPresenterImpl extends FoxFamilyContract.FoxFamilyPresenter{

    @Override
    public void loadFamilyList() {
        rxManager.add(model
                .lowerUser()
                .subscribe(FoxFamilySuccessAction.create(this), FoxFamilyFailureAction.create(this)));
    }

    void showList(ArrayList list){
        // A null view means the result is dropped.
        if(view != null){
            view.showFamilyList(list);
        }
    }

    void showEmpty(Throwable throwable){
        if(view != null){
            // The Throwable goes unused. The empty list makes the activity show its empty text and
            // hide the loading overlay.
            view.showFamilyList(new ArrayList<FoxFamilyInfo>());
        }
    }
}
