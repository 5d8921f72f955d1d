/*
 * Holds a list of entries, each a status text paired with its time. Neither level has setters.
 */
package com.velrodor.sportpie.entity;

import java.util.List;

public class LogisticsEntity {
    private List<MList> list;

    public List<MList> getList() {
        return list;
    }

    public static class MList {
        private String status;
        private String time;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
