package app.ads2

/**
 * The service that SharedConfig's Koin module provides as a single. Declared nowhere, and nothing asks Koin for it:
 * written from its one definition (app.screen2 ConfigLambda kind 28), with no members.
 */
class AdsService
