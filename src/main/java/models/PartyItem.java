package models;

/**
 * A party tile of the dashboard (raw all_dashboard_data "all_parties").
 */
public class PartyItem {
    public String title;
    public String urduTitle;
    public String iconPath;
}
