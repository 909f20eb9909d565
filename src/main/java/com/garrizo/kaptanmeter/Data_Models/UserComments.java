/*
 * Carries one user's ID, name, email and comment text in public fields; the empty constructor
 * leaves all four null.
 */
package com.garrizo.kaptanmeter.Data_Models;

public class UserComments {

    public String UserID;
    public String UserName;
    public String UserEmail;
    public String UserComment;

    public UserComments(){

    }

    public UserComments( String userID , String userName, String userEmail, String userComment){
        this.UserID = userID;
        this.UserName = userName;
        this.UserComment = userComment;
        this.UserEmail = userEmail;

    }
}
