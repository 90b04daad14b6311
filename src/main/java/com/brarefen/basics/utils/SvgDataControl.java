package com.brarefen.basics.utils;

import com.brarefen.basics.R;
import com.brarefen.basics.entitys.SvgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The colouring book's subjects and the pictures of each.
 */
public class SvgDataControl {

    private static final SvgDataControl INSTANCE = new SvgDataControl();

    /** One title per subject. */
    public String[] tabs = {"动物", "植物"};

    private final int[][] pics = {
            {R.drawable.svg_fish, R.drawable.svg_cat},
            {R.drawable.svg_flower, R.drawable.svg_tree},
    };

    public static SvgDataControl getInstance() {
        return INSTANCE;
    }

    /** The pictures of subject i, not yet coloured; a picture's path is "svg/subject/index". */
    public List<SvgInfo> getSvgInfos(int subject) {
        List<SvgInfo> list = new ArrayList<>();
        for (int i = 0; i < pics[subject].length; i++) {
            list.add(new SvgInfo(pics[subject][i], "svg/" + subject + "/" + i, null));
        }
        return list;
    }
}
