package com.dorlalio.group.module.evaluate.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/**
 * The five read-only stars of an evaluation's score, in half stars.
 */
class MyRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {

    init {
        numStars = 5
        // Scores snap to half stars: 3.7 shows as 3.5.
        stepSize = 0.5f
        // Read-only, so touches cannot change the score.
        setIsIndicator(true)
    }

    /**
     * Values above 5 show five full stars.
     */
    fun setStar(star: Float) {
        rating = star
    }
}
