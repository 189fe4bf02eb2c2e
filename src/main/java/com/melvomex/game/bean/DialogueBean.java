/*
 * Speaker name and line of one dialogue; it is Serializable so it can travel in fragment
 * arguments.
 */
package com.melvomex.game.bean;

import java.io.Serializable;

public class DialogueBean implements Serializable {
    public String name;
    public String text;

    public DialogueBean(String name, String text) {
        this.name = name;
        this.text = text;
    }
}
