/*
 * Stand-in for the app's chat server: the reply envelope of its socket frames.
 *
 * Every frame is one Socket.IO event "message" carrying a JSON object. A reply carries
 * ev, status (boolean), code (text, compared as a string by the app) and msg, plus the fields
 * the app's response class for that ev reads (at the top level, or under "data" where the class
 * reads "data").
 */
'use strict';

const CODES = {
  OK: '200',
  UNSUPPORTED_COUNTRY: '101',
  INVALID_SESSION: '103',
  NOT_LOGGED_IN: '121',
  USER_NOT_FOUND: '134',
  TAC_INVALID: '134',
  MISSING_PARAMETER: '300',
};

function ok(ev, msg, fields) {
  return Object.assign({ ev, status: true, code: CODES.OK, msg }, fields);
}

function fail(ev, code, msg, fields) {
  return Object.assign({ ev, status: false, code, msg }, fields);
}

/** The first of names that is absent or empty in req, or null when all are there. */
function missing(req, ...names) {
  return names.find((n) => req[n] === undefined || req[n] === null || String(req[n]).trim() === '') || null;
}

function missingReply(ev, name) {
  return fail(ev, CODES.MISSING_PARAMETER, `Missing parameter: ${name}`);
}

module.exports = { CODES, ok, fail, missing, missingReply };
