/*
 * Map lookup view type; adds no members beyond BaseView.
 */
package app.map

import app.mvp.BaseView

interface MapLookupView : BaseView {


}
