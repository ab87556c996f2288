/*
 * Write-only record of a data id, a name and a type; it has setters but no getters, so callers
 * only fill it.
 */
package com.lanmezo.quanchacha.bean.other;

public class MonitorBean {
    private String dataId;
    private String name;
    private String type;

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
