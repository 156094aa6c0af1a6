/*
 * Empty interface with no members; AppContext uses it as Resource's type argument.
 */
package app.state.contract

interface Contract
