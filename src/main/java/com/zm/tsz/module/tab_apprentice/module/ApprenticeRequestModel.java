package com.zm.tsz.module.tab_apprentice.module;

import java.io.Serializable;

/**
 * Request of the apprentice tab's lists.
 */
public class ApprenticeRequestModel implements Serializable {
}
