/*
 * Two lists of related companies, control_com and hand_com, that share one element type. Each
 * entry carries an id, a name, a hand string, a company_detail summary (logo, registration status,
 * legal person, capital and establishment time) and a list of paths. Each path is a set of nodes
 * and links, each with a ratio string. The node's ratio setter is the only mutator in the whole
 * tree.
 */
package com.lanmezo.quanchacha.bean.company;

import java.io.Serializable;
import java.util.List;

/**
 * 控制企业 / 间接持股企业。
 */
public class ComControlBean {
    /**
     * Both lists use ControlComBean, so code that renders one list can render the other unchanged.
     */
    private List<ControlComBean> control_com;
    private List<ControlComBean> hand_com;

    public List<ControlComBean> getControl_com() {
        return control_com;
    }

    public List<ControlComBean> getHand_com() {
        return hand_com;
    }

    /**
     * Serializable together with every nested type, since a field of a non-Serializable type would
     * make writing an entry fail with NotSerializableException.
     */
    public static class ControlComBean implements Serializable {
        private String id;
        private String name;
        private String hand;
        private CompanyDetailBean company_detail;
        /**
         * Each PathsBean is a separate set of nodes and links, and an entry may hold several of
         * them.
         */
        private List<PathsBean> paths;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHand() {
            return hand;
        }

        public CompanyDetailBean getCompany_detail() {
            return company_detail;
        }

        public List<PathsBean> getPaths() {
            return paths;
        }

        public static class CompanyDetailBean implements Serializable {
            private String img_url;
            private String reg_status;
            private String legal_person_id;
            private String legal_person_name;
            private String reg_capital;
            private String estiblish_time;

            public String getImg_url() {
                return img_url;
            }

            public String getReg_status() {
                return reg_status;
            }

            public String getLegal_person_id() {
                return legal_person_id;
            }

            public String getLegal_person_name() {
                return legal_person_name;
            }

            public String getReg_capital() {
                return reg_capital;
            }

            public String getEstiblish_time() {
                return estiblish_time;
            }
        }

        public static class PathsBean implements Serializable {
            private List<NodesBean> nodes;
            private List<LinksBean> links;

            public List<NodesBean> getNodes() {
                return nodes;
            }

            public List<LinksBean> getLinks() {
                return links;
            }

            public static class NodesBean implements Serializable {
                private String name;
                private String ratio;

                public String getName() {
                    return name;
                }

                public String getRatio() {
                    return ratio;
                }

                /**
                 * Lets a caller overwrite a node's ratio in place, and the change is visible
                 * wherever this entry object is shared.
                 */
                public void setRatio(String ratio) {
                    this.ratio = ratio;
                }
            }

            public static class LinksBean implements Serializable {
                /**
                 * Ratios are strings, so any numeric formatting or comparison is left to the
                 * caller.
                 */
                private String ratio;

                public String getRatio() {
                    return ratio;
                }
            }
        }
    }
}
