/*
 * Holds string keys for analytics reporting as public static constants: screen view names, one
 * event category, event actions and event labels. The constants are grouped by kind, and within
 * the events and labels by screen prefix. The class has no behaviour, and the overlay labels are
 * kept in an array that is read by position rather than by name.
 */
package com.dranolio.core.socialsharing.dranolio;

/**
 * Only static members are declared, so nothing here depends on an instance, though the class can
 * still be instantiated because no constructor is declared.
 */
public class SharingTrackingConstants {

    //VIEWS
    public static final String VIEW_TRAINING_ADD_INFO = "training_addinfo";
    public static final String VIEW_TRAINING_ADD_INFO_CAMERAMODE = "training_addinfo_cameramode";
    public static final String VIEW_TRAINING_SHARE_RUN = "training_sharerun";
    public static final String VIEW_TRAINING_ADD_INFO_PHOTO = "training_addinfo_photo";

    //CATEGORIES
    public static final String CAT_TRAINING = "Training";

    //EVENTS
    public static final String EVENT_TRAINING_ADD_INFO_LIBRARY_ACCESS = "training_addinfo_libraryaccess";
    public static final String EVENT_TRAINING_ADD_INFO_NO_LIBRARY_ACCESS = "training_addinfo_nolibraryaccess";
    public static final String EVENT_TRAINING_ADD_INFO_PHOTO_ADDED = "training_addinfo_photoadded";
    public static final String EVENT_TRAINING_ADD_INFO_CAMERA_ACCESS = "training_addinfo_cameraaccess";
    public static final String EVENT_TRAINING_ADD_INFO_NO_CAMERA_ACCESS = "training_addinfo_nocameraaccess";
    public static final String EVENT_TRAINING_ADD_INFO_COMMENT = "training_addinfo_comment";
    public static final String EVENT_TRAINING_ADD_INFO_SAVE = "training_addinfo_save";
    public static final String EVENT_TRAINING_ADD_INFO_CHANGEPHOTO = "training_addinfo_changephoto";

    public static final String EVENT_TRAINING_SHARE_RUN_SHARE = "training_sharerun_share";
    public static final String EVENT_TRAINING_SHARE_RUN_SKIP = "training_sharerun_skip";
    public static final String EVENT_TRAINING_SHARE_RUN_STYLE = "training_sharerun_style";

    //LABELS
    public static final String LABEL_TRAINING_ADD_INFO_COMMENT_YES = "Yes";
    public static final String LABEL_TRAINING_ADD_INFO_COMMENT_NO = "No";
    public static final String LABEL_TRAINING_ADD_INFO_PHOTO_ADDED_LIBRARY = "Library";
    public static final String LABEL_TRAINING_ADD_INFO_PHOTO_ADDED_CAMERA = "Camera";

    public static final String LABEL_TRAINING_SHARE_RUN_SHARE_FB_INST = "fb_inst";
    public static final String LABEL_TRAINING_SHARE_RUN_SHARE_FB = "fb";
    public static final String LABEL_TRAINING_SHARE_RUN_SHARE_INST = "inst";

    /**
     * The array is read by position, so its order is part of its meaning: index 0 yields
     * "standard" and index 4 yields "logo_white". Reordering, inserting or removing entries shifts
     * which label every later index produces. The array reference is final, but its elements can
     * still be reassigned by any caller.
     */
    public static final String[] trackingOverlayLabels = {
        "standard",
        "overlay_black",
        "overlay_white",
        "logo_black",
        "logo_white"};
}
