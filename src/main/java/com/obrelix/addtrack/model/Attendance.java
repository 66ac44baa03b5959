package com.obrelix.addtrack.model;

public class Attendance {
    private String user_id;
    private String attendance;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }
}
