package com.zm.tsz.entry;

/**
 * Marks a class whose members web pages call by name, so they keep their names.
 */
public class NoProguard {
}
