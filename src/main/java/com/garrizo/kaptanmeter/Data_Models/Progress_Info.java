/*
 * Groups three parallel sets of lists, for completed, in-progress and pending items, each set made
 * of item strings, agenda names and integer indexes. The constructor stores the caller's lists by
 * reference and the getters hand back those same objects, so a change made through either side is
 * seen by the other. Nothing checks that the lists in a set have matching sizes or that any of
 * them is non-null.
 */
package com.garrizo.kaptanmeter.Data_Models;

import java.util.ArrayList;

public class Progress_Info {

    private ArrayList<String> Completed;
    private ArrayList<String> Inprogress;
    private ArrayList<String> Agenda;
    private ArrayList<Integer> index;
    private ArrayList<String> Agenda_Inprog;
    private ArrayList<Integer> index_Inprog;
    private ArrayList<String> Agenda_Pending;
    private ArrayList<Integer> index_Pending;
    private ArrayList<String> Pending;

    /**
     * Arguments come in three groups of item list, agenda list, index list: completed first, then
     * in-progress, then pending, which differs from the field order above.
     */
    public Progress_Info(ArrayList<String> completed, ArrayList<String> agenda,ArrayList<Integer> Index, ArrayList<String> inprogress, ArrayList<String> agenda_Inprog, ArrayList<Integer> index_Inprog, ArrayList<String> pending, ArrayList<String> agenda_Pending,ArrayList<Integer> index_Pending) {
        Completed = completed;
        Inprogress = inprogress;
        Agenda = agenda;
        index = Index;
        Agenda_Inprog = agenda_Inprog;
        this.index_Inprog = index_Inprog;
        Agenda_Pending = agenda_Pending;
        this.index_Pending = index_Pending;
        Pending = pending;
    }

    public ArrayList<String> getCompleted() {
        return Completed;
    }
    public ArrayList<String> getInprogress() {
        return Inprogress;
    }
    public ArrayList<String> getAgenda() {
        return Agenda;
    }
    public ArrayList<Integer> getIndex() {
        return index;
    }
    public ArrayList<String> getAgenda_Inprog() {
        return Agenda_Inprog;
    }
    public ArrayList<Integer> getIndex_Inprog() {
        return index_Inprog;
    }
    public ArrayList<String> getAgenda_Pending() {
        return Agenda_Pending;
    }
    public ArrayList<Integer> getIndex_Pending() {
        return index_Pending;
    }
    public ArrayList<String> getPending() {
        return Pending;
    }
}
