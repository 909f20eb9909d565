/*
 * Keeps one agenda name per instance, while nearly all other state is static and so shared by
 * every caller in the process: a point index, a name, groups of numbered counters under the
 * prefixes Gov, Fed, Eco, AW, SS and S, each group followed by a CP and an IP total, and a
 * language index. These values persist from screen to screen until resetStaticData sets them back.
 */
package com.garrizo.kaptanmeter.Data_Models;

public class Data {
    String Agenda_Name;
    /**
     * Shared position counter; PointsDetail sets it back to 0 when that screen is left or
     * destroyed.
     */
    public static int PointIndex = 0;
    public Data(String agenda_Name) {
        Agenda_Name = agenda_Name;
    }
    public String getAgenda_Name() {
        return Agenda_Name;
    }
    public void setAgenda_Name(String agenda_Name) {
        Agenda_Name = agenda_Name;
    }
    public static String Name;
    /**
     * Numbered counters are boxed Integer, while the CP and IP totals are primitive int; both
     * kinds start at 0.
     */
    public static Integer Gov_1 = 0;
    public static Integer Gov_2 = 0;
    public static Integer Gov_3 = 0;
    public static Integer Gov_4 = 0;
    public static Integer Gov_5 = 0;
    public static int Gov_CP = 0;
    public static int Gov_IP = 0;
    public static Integer Fed_1 = 0;
    public static Integer Fed_2 = 0;
    public static Integer Fed_3 = 0;
    public static Integer Fed_4 = 0;
    public static Integer Fed_5 = 0;
    public static int FED_CP = 0;
    public static int FED_IP = 0;
    public static Integer Eco_1 = 0;
    public static Integer Eco_2 = 0;
    public static Integer Eco_3 = 0;
    public static Integer Eco_4 = 0;
    public static Integer Eco_5 = 0;
    public static Integer Eco_6 = 0;
    public static Integer Eco_7 = 0;
    public static Integer Eco_8 = 0;
    public static Integer Eco_9 = 0;
    public static Integer Eco_10 = 0;
    public static int ECO_CP = 0;
    public static int ECO_IP = 0;
    public static Integer AW_1 = 0;
    public static Integer AW_2 = 0;
    public static Integer AW_3 = 0;
    public static Integer AW_4 = 0;
    public static Integer AW_5 = 0;
    public static int AW_CP = 0;
    public static int AW_IP = 0;
    public static Integer SS_1 = 0;
    public static Integer SS_2 = 0;
    public static Integer SS_3 = 0;
    public static Integer SS_4 = 0;
    public static Integer SS_5 = 0;
    public static int SS_CP = 0;
    public static int SS_IP = 0;
    public static Integer S_1 = 0;
    public static Integer S_2 = 0;
    public static Integer S_3 = 0;
    public static Integer S_4 = 0;
    public static Integer S_5 = 0;
    public static int S_CP = 0;
    public static int S_IP = 0;
    /**
     * Starts at 2 when the class loads, but resetStaticData sets it to 1, so the value after a
     * reset differs from the initial one.
     */
    public static int languageIndex =2;


    /**
     * Returns the shared fields to their starting state, except that Name becomes an empty string
     * instead of its initial null and languageIndex becomes 1 instead of 2; the per-instance
     * agenda name is left untouched.
     */
    public static void resetStaticData(){

        PointIndex = 0;
        Name = "";
        Gov_1 = 0;
        Gov_2 = 0;
        Gov_3 = 0;
        Gov_4 = 0;
        Gov_5 = 0;
        Gov_CP = 0;
        Gov_IP = 0;
        Fed_1 = 0;
        Fed_2 = 0;
        Fed_3 = 0;
        Fed_4 = 0;
        Fed_5 = 0;
        FED_CP = 0;
        FED_IP = 0;
        Eco_1 = 0;
        Eco_2 = 0;
        Eco_3 = 0;
        Eco_4 = 0;
        Eco_5 = 0;
        Eco_6 = 0;
        Eco_7 = 0;
        Eco_8 = 0;
        Eco_9 = 0;
        Eco_10 = 0;
        ECO_CP = 0;
        ECO_IP = 0;
        AW_1 = 0;
        AW_2 = 0;
        AW_3 = 0;
        AW_4 = 0;
        AW_5 = 0;
        AW_CP = 0;
        AW_IP = 0;
        SS_1 = 0;
        SS_2 = 0;
        SS_3 = 0;
        SS_4 = 0;
        SS_5 = 0;
        SS_CP = 0;
        SS_IP = 0;
        S_1 = 0;
        S_2 = 0;
        S_3 = 0;
        S_4 = 0;
        S_5 = 0;
        S_CP = 0;
        S_IP = 0;
        languageIndex = 1;


    }
}
