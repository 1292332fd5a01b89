package config.timing

/** The size of a home-list native ad (ads2 createAdView picks MEDIUM for the remote "nad_mr" share of requests). */
enum class TimingLevel { SMALL, MEDIUM }
