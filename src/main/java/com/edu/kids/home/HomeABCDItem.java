/*
 * Letter item that counts how many characters of its spelling have been revealed.
 */
package com.edu.kids.home;

import com.edu.kids.abcd.ABCDItem;

public class HomeABCDItem extends ABCDItem {

   private int couterDisplayed;

   public HomeABCDItem(String capital, String small, String spelling) {
      super(capital, small, spelling);
   }

   /**
    * For "Cat", successive calls return 1, 2, 3 and then -1, and the count never passes the
    * length.
    */
   public int increaseText() {
      if (couterDisplayed == getSpelling().length()) {
          return -1;
      } else {
         couterDisplayed = couterDisplayed + 1;
         return couterDisplayed;
      }
   }

   public int getCouterDisplayed() {
      return couterDisplayed;
   }
}
