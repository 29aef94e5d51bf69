/*
 * Carries the full List<LatlngPoint> type so Gson can parse JSON arrays into it.
 */
package tech.eldetra.location.ui.main.location

import com.google.gson.reflect.TypeToken
import tech.eldetra.location.data.entity.LatlngPoint

class LatlngPointListToken: TypeToken<List<LatlngPoint>>()
