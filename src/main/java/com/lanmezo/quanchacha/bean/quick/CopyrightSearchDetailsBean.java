package com.lanmezo.quanchacha.bean.quick;

public class CopyrightSearchDetailsBean {
    private String type;
    private String name;
    private String author;
    private String reg_num;
    private String reg_time;
    /**
     * The time fields are kept as raw strings with no format check or parsing, so callers must
     * handle the format themselves, and an unset value comes back as null.
     */
    private String finish_time;
    private String first_publish_time;
    private String full_name;
    private String simple_name;
    private String author_nationality;
    private String version;
    private String publish_time;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getReg_num() {
        return reg_num;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getFirst_publish_time() {
        return first_publish_time;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getSimple_name() {
        return simple_name;
    }

    public String getAuthor_nationality() {
        return author_nationality;
    }

    public String getVersion() {
        return version;
    }

    public String getPublish_time() {
        return publish_time;
    }
}
