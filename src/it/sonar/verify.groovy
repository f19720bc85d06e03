context.stub.destroy()
def log = new File(basedir, 'build.log').text
def url = "http://127.0.0.1:${new File(basedir, 'sonar.port').text}"
assert log.contains('[coverage] OK: measure 85, target AT_LEAST 80')
assert log.contains('[coverage] FAILED: measure 79, target AT_LEAST 80')
assert log.contains('[bugs] OK: measure 0, target AT_MOST 0')
assert log.contains('Quality Check failed')
assert log.contains("scanner $url it-token it:good")
assert log.contains("$url/api/server/version failed with HTTP 404")
