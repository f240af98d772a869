/*
 * Holds the program-type list and persists it as a Gson JSON string in shared preferences under
 * the key "ConfigModel". updateConfigModel writes that string, and getInstance parses it back into
 * a new object on each call.
 */
package com.zm.tsz.module.tab_article.module;

import android.content.Context;
import android.text.TextUtils;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.google.gson.Gson;
import com.zm.tsz.ctrl.SharedPrefsUtil;

import java.util.ArrayList;

public class ConfigModel implements BaseModelCreate {
    private static final String TAG = "ConfigModel";
    private ArrayList<ProgremType> PROGREM_TYPE;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static ConfigModel getInstance(Context context){
        ConfigModel model = null;
        String hostJson = SharedPrefsUtil.getInstance(context).getString(TAG);
        // Returns null when nothing was stored or an empty string was saved, which is what
        // updateConfigModel writes for a null model.
        if(!TextUtils.isEmpty(hostJson)){
            model = new Gson().fromJson(hostJson,ConfigModel.class);
        }
        return model;
    }

    public static void updateConfigModel(Context context, ConfigModel configModel) {
        try {
            // A null model is stored as an empty string, which clears the cache. Any exception is
            // printed and swallowed.
            SharedPrefsUtil.getInstance(context).putString(TAG,configModel==null?"":configModel.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<ProgremType> getPROGREM_TYPE() {
        return PROGREM_TYPE;
    }

    public void setPROGREM_TYPE(ArrayList<ProgremType> PROGREM_TYPE) {
        this.PROGREM_TYPE = PROGREM_TYPE;
    }
}
