package com.lanmezo.quanchacha.utils;

public class Constant {
    public static String HOME_FRAGMENT = "HomeFragment";
    public static String LOOK_FRAGMENT = "LookFragment";
    public static boolean isCallLog = false;

    /**
     * Style block for HTML content. Images shrink to the page width, and the body gets 15px
     * margins, 17px text and 25px line height with long words wrapped.
     */
    public static String css = "<style type=\"text/css\"> " +
            "img {" +
            "max-width: 100% !important;" +
            "height:auto !important;" +
            "}" +
            "body {" +
            "margin-right:15px;" +
            "margin-bottom:15px;" +
            "margin-left:15px;" +
            "margin-top:15px;" +
            "font-size:17px;" +
            "line-height:25px;" +
            "word-wrap:break-word;" +
            "}" +
            "</style>";
}
