package com.mirivo.androidude.pages;

import java.util.ArrayList;
import java.util.List;

/**
 * PLU editor page. Holds the unit names read from the device, shared with the sale editor.
 */
public class Page_EditItem_frg {

    static List<String> unitNames = new ArrayList<>();
}
