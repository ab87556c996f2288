/*
 * Wraps a single human_pid string, which stays null until setHuman_pid is called.
 */
package com.lanmezo.quanchacha.bean;

public class HumanPidBean {
    private String human_pid;

    public String getHuman_pid() {
        return human_pid;
    }

    public void setHuman_pid(String human_pid) {
        this.human_pid = human_pid;
    }
}
