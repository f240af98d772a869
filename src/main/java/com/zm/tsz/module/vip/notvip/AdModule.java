package com.zm.tsz.module.vip.notvip;

import java.io.Serializable;

/**
 * An ad shown on the become-VIP screen.
 */
public class AdModule implements Serializable {
}
