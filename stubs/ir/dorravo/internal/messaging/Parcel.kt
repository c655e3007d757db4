package ir.dorravo.internal.messaging

// Stand-in (see ir/dorravo/Metrix.kt in stubs/): a batch of SDK messages, as StampRegistry stamps it.
interface Parcel
