/*
 * Re-exposes the app.mvp model interface under the mvp2 package without adding members.
 */
package app.mvp2

import app.mvp.BaseModel as MvpModel

interface BaseModel: MvpModel
