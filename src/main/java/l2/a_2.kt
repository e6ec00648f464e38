package l2

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

// Glide's resource transcoder.
typealias a_2<Z, R> = ResourceTranscoder<Z, R>
