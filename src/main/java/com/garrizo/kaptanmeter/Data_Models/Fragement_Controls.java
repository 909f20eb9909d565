/*
 * Pairs an agenda string with a command string in a small mutable holder, read and changed only
 * through its getters and setters.
 */
package com.garrizo.kaptanmeter.Data_Models;

public class Fragement_Controls {
    String Agenda;
    String Command;
    public Fragement_Controls(String agenda, String command) {
        Agenda = agenda;
        Command = command;
    }
    public String getAgenda() {
        return Agenda;
    }
    public void setAgenda(String agenda) {
        Agenda = agenda;
    }
    public String getCommand() {
        return Command;
    }
    public void setCommand(String command) {
        Command = command;
    }
}
