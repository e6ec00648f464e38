package X1

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.ResourceEncoder

// Glide's decoding options, decoder and encoder under the names the svg files use.
typealias i = Options
typealias j<T, Z> = ResourceDecoder<T, Z>
typealias k_2<T> = ResourceEncoder<T>
