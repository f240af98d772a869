/*
 * Empty model for the message screen that adds nothing to the contract's Model.
 */
package com.zm.tsz.module.tab_me.msg;

public class MyMsgModule implements MyMsgContract.Model {

}
