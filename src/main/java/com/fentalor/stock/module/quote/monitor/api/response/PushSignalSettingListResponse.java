/*
 * Push-signal settings response, nested three levels deep: a settings object holds groups, and
 * each group holds signals. A group carries an id and a name. A signal carries its id, name, an
 * integer Defult value and its own groupId. Every level is a plain mutable holder with @Keep, so
 * shrinking does not rename its fields.
 */
package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PushSignalSettingListResponse {
    /**
     * Despite its name, list holds one SignalSettingBean, not a collection; the collection is the
     * group list inside it.
     */
    private SignalSettingBean list;

    public SignalSettingBean getList() {
        return list;
    }

    public void setList(SignalSettingBean list) {
        this.list = list;
    }

    @Keep
    public static class SignalSettingBean {
        private List<GroupBean> group;

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        @Keep
        public static class GroupBean {

            /**
             * The group fields keep their leading capitals exactly as declared; renaming them
             * changes the names that any name-based mapping sees.
             */
            private int GroupId;
            private String GroupName;
            private List<SignalBean> signal;

            public int getGroupId() {
                return GroupId;
            }

            public String getGroupName() {
                return GroupName;
            }

            public List<SignalBean> getSignal() {
                return signal;
            }

            public void setGroupId(int GroupId) {
                this.GroupId = GroupId;
            }

            public void setGroupName(String GroupName) {
                this.GroupName = GroupName;
            }

            public void setSignal(List<SignalBean> signal) {
                this.signal = signal;
            }

            /**
             * One signal within a group. Its values come only from its own setters or
             * deserialization.
             */
            @Keep
            public static class SignalBean {

                /**
                 * Defult is an int, not a boolean; the code here gives no meaning to its values.
                 */
                private int Defult;
                private int SignalId;
                private String SignalName;
                /**
                 * groupId is lowercase and separate from the enclosing GroupBean's GroupId;
                 * nothing here copies one into the other, so the two can differ.
                 */
                private int groupId;

                public int getDefult() {
                    return Defult;
                }

                public int getGroupId() {
                    return groupId;
                }

                public int getSignalId() {
                    return SignalId;
                }

                public String getSignalName() {
                    return SignalName;
                }

                public void setDefult(int Defult) {
                    this.Defult = Defult;
                }

                public void setGroupId(int groupId) {
                    this.groupId = groupId;
                }

                public void setSignalId(int SignalId) {
                    this.SignalId = SignalId;
                }

                public void setSignalName(String SignalName) {
                    this.SignalName = SignalName;
                }
            }
        }
    }
}
