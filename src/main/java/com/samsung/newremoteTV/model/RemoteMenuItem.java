/*
 * Plain holder of six public string fields, all null until assigned.
 */
package com.samsung.newremoteTV.model;

public class RemoteMenuItem {
    public String Type;
    public String Name;
    public String Title;
    public String Icon;
    public String OnClick;
    public String Identifier;
}
