/*
 * Mutable shop data as ShopRules parses it; each option pairs a label with condition and action
 * strings.
 */
package com.melvomex.game.bean;

public class ShopBean {
    public String id;
    public String style;
    public String title;
    public ShopOption[] options;

    public static class ShopOption {
        public String text;
        public String condition;
        public String action;
    }
}
