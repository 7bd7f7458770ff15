package earn.prizepoll.android.app.Scanner

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/** The scanner's sound player for the activity [context]: one stream for short sounds, made on first use. */
class SoundPoolPlayer(val context: Context) {
    val soundPool: SoundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
            .build()
    }
}
