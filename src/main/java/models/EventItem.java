package models;

/**
 * An event of the "upcoming_events" list, or one frame of an event's own list; read from
 * raw all_dashboard_data by MainActivity.loadEvents.
 */
public class EventItem {
    public String name;
    public String nameUrdu;
    public String title;
    public String subtitle;
    public String iconPath;
    public String imagePath;
    public String catName;
}
