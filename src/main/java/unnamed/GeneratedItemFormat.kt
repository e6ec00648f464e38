package unnamed

/**
 * GeneratedSerializer under the name some readable files give it.
 */
interface GeneratedItemFormat : GeneratedSerializer
