package app.map

import app.mvp.BasePresenter

/**
 * Fixes the view and model types that the map presenter works with.
 */
abstract class MapPresenterBase(view: MapView2, model: MapDataSource): BasePresenter<MapView2, MapDataSource>(view, model){



}
