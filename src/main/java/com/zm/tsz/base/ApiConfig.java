package com.zm.tsz.base;

import android.os.Handler;
import android.os.Looper;

import com.normero.mvp.lib.api.ApiFactory;
import com.zm.tsz.module.accounts.main.LoginActivity;
import com.zm.tsz.module.accounts.model.UserInfo;

/**
 * The app's server and the ticket of the signed-in user.
 */
public class ApiConfig implements ApiFactory.Config {
    /**
     * Ends with "/" as Config requires, so that Retrofit resolves service paths below it.
     */
    private static final String BASE_URL = "http://203.0.113.10:9078/tsz-interface/";

    @Override
    public String getBaseUrl() {
        return BASE_URL;
    }

    @Override
    public String getTicket() {
        TicketBean ticketBean = TicketBean.getInstance(MyApplication.getContext());
        // null when no ticket is stored; calls then go without the ticket header.
        return ticketBean == null ? null : ticketBean.service_id;
    }

    /**
     * The user is signed out here and the login screen says why.
     */
    @Override
    public void onKicked(final String message) {
        // Called on the network thread during reply conversion, so the sign-out and screen start
        // are posted to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            UserInfo.updateUserBean(MyApplication.getContext(), null);
            // After this, later calls go without a ticket header.
            TicketBean.updateTicketBean(MyApplication.getContext(), null);
            LoginActivity.start(MyApplication.getContext(), true, message);
        });
    }
}
