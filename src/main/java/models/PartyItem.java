package models;

/**
 * One entry of the dashboard's "all_parties" list (raw all_dashboard_data): a party's name in
 * English and Urdu and its icon, an asset path.
 */
public class PartyItem {
    public String title;
    public String urduTitle;
    public String iconPath;
}
