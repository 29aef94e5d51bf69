package galbedex.lib.entity

/**
 * A personal credit query case.
 */
class PersonalCreditCaseVO
