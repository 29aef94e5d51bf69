package galbedex.lib.entity

/**
 * One contact of the call assistant's address book, kept on the server.
 */
class Contact
