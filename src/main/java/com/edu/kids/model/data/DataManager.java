package com.edu.kids.model.data;

import android.widget.ImageView;

public class DataManager {


    private static final String ROOT_IMAGE_URL = "gs://YOUR_PROJECT_ID.appspot.com/abcd/";

    public static void downloadABCDImage(ImageView imageView, String imageName) {
    }

}
