package earn.prizepoll.android.app.Scanner

import android.content.Context

/** The scanner's sound player for the activity's [context]; the scanner makes it and plays nothing yet. */
class SoundPoolPlayer(context: Context)
