/*
 * Holds one static lookup table that maps each ConstraintLayout layout attribute's styleable index
 * to a small integer code. The table is filled once, when the class is initialized. Code that
 * reads a TypedArray for the ConstraintLayout_Layout styleable can pass each getIndex result to
 * ATTRIBUTES.get and switch on the code, instead of comparing against every styleable constant.
 * The class is abstract and declares nothing but this table, so it is used through the static
 * field alone.
 */
package unnamed;

import android.util.SparseIntArray;

import androidx.constraintlayout.widget.R;

public abstract class ConstraintAttributeMap {
    /**
     * Keys come from the constraintlayout library's R.styleable, not the app's R, so they match
     * TypedArrays obtained for that library's ConstraintLayout_Layout array. No entry maps to 0,
     * so get(key) returning its default of 0 means the attribute is not in the table.
     */
    public static final SparseIntArray ATTRIBUTES;

    static {
        // SparseIntArray.append is only a fast path for keys larger than every key already
        // present. For a smaller styleable index it falls back to a sorted insert, so the order of
        // the lines below does not change any lookup.
        ATTRIBUTES = new SparseIntArray();
        // Width and height take 64 and 65, outside the 1 to 55 run that most entries use. For
        // example, get(ConstraintLayout_Layout_layout_constraintWidth) returns 64.
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth, 64);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight, 65);
        // Side connections use consecutive codes: left 8 and 9, right 10 and 11, top 12 and 13,
        // bottom 14 and 15, baseline-to-baseline 16. Baseline to top and to bottom sit apart at 52
        // and 53.
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf, 8);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toRightOf, 9);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintRight_toLeftOf, 10);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintRight_toRightOf, 11);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintTop_toTopOf, 12);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintTop_toBottomOf, 13);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toTopOf, 14);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf, 15);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf, 16);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toTopOf, 52);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf, 53);
        // Circle target, radius and angle take 2, 3 and 4.
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintCircle, 2);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintCircleRadius, 3);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintCircleAngle, 4);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_editor_absoluteX, 49);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_editor_absoluteY, 50);
        // Guideline begin, end and percent take 5, 6 and 7. guidelineUseRtl sits apart at 67, and
        // android:orientation takes 1, the lowest code in the table.
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintGuide_begin, 5);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintGuide_end, 6);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintGuide_percent, 7);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_guidelineUseRtl, 67);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_android_orientation, 1);
        // Start and end connections continue the side run at 17 through 20.
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintStart_toEndOf, 17);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintStart_toStartOf, 18);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toStartOf, 19);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toEndOf, 20);
        // Gone margins for left, top, right, bottom, start and end run 21 to 26 in that order. The
        // baseline gone margin takes 55 and the baseline margin 54.
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginLeft, 21);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginTop, 22);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginRight, 23);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginBottom, 24);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginStart, 25);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginEnd, 26);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_goneMarginBaseline, 55);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_marginBaseline, 54);
        // Each pair lists horizontal before vertical: biases 29 and 30, weights 45 and 46, chain
        // styles 47 and 48. The dimension ratio between them takes 44.
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_bias, 29);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_bias, 30);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintDimensionRatio, 44);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_weight, 45);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_weight, 46);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle, 47);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_chainStyle, 48);
        // Constrained width and height take 27 and 28. The width default, min, max and percent
        // take 31, 33, 34 and 35, and their height counterparts 32, 36, 37 and 38.
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constrainedWidth, 27);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constrainedHeight, 28);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_default, 31);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_default, 32);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_min, 33);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_max, 34);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_percent, 35);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_min, 36);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_max, 37);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_percent, 38);
        // The five creator attributes take 39 to 43 in the order left, top, right, bottom,
        // baseline.
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintLeft_creator, 39);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintTop_creator, 40);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintRight_creator, 41);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintBottom_creator, 42);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_creator, 43);
        // Tag takes 51 and wrapBehaviorInParent 66. A new entry needs a code not used above,
        // because get returns only the code, so two keys sharing one would fall into the same
        // branch.
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_constraintTag, 51);
        ConstraintAttributeMap.ATTRIBUTES.append(R.styleable.ConstraintLayout_Layout_layout_wrapBehaviorInParent, 66);
    }
}
