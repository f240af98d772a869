package com.zm.tsz.base;

import com.normero.mvp.lib.api.ApiFactory;

/**
 * The app's server and the ticket of the signed-in user.
 */
public class ApiConfig implements ApiFactory.Config {
    private static final String BASE_URL = "http://203.0.113.10:9078/tsz-interface/";

    @Override
    public String getBaseUrl() {
        return BASE_URL;
    }

    @Override
    public String getTicket() {
        TicketBean ticketBean = TicketBean.getInstance(MyApplication.getContext());
        return ticketBean == null ? null : ticketBean.service_id;
    }
}
