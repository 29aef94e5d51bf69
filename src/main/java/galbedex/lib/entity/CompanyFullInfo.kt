package galbedex.lib.entity

/**
 * Business registration data of a company, looked up by its credit code.
 */
class CompanyFullInfo
