package api

/**
 * The REST API that App builds through Retrofit; the app calls no endpoint of it yet.
 */
interface ApiService
