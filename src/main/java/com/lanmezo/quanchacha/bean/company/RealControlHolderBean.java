/*
 * Two lists, control_com and control_man, both of the nested ControlComBean, which holds a name, a
 * hand string and a company_id.
 */
package com.lanmezo.quanchacha.bean.company;

import java.util.List;

public class RealControlHolderBean {
    private List<ControlComBean> control_com;
    private List<ControlComBean> control_man;

    public List<ControlComBean> getControl_com() {
        return control_com;
    }

    public List<ControlComBean> getControl_man() {
        return control_man;
    }

    /**
     * Not the same class as ComControlBean.ControlComBean: it has the same simple name, different
     * fields and is not Serializable, so imports must pick the right one.
     */
    public static class ControlComBean {
        private String name;
        private String hand;
        // 实际控制人所控制的企业 id（查人物详情用）
        private long company_id;

        public String getName() {
            return name;
        }

        public String getHand() {
            return hand;
        }

        public long getCompany_id() {
            return company_id;
        }
    }
}
