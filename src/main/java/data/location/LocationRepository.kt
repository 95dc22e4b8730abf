/*
 * Location model contract; it adds nothing to BaseModel.
 */
package data.location

import app.mvp.BaseModel

interface LocationRepository : BaseModel
