/*
 * Holds the base address that HomeItemView appends image file names to.
 */
package com.edu.kids.constants;

public class URLConstants {
   public static final String BASE_URL = "https://assets.example/";
}
